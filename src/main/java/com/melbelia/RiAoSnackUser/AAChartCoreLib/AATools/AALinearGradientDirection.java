/*
 * Eight compass-style directions toward which a linear gradient can run.
 */
package com.melbelia.RiAoSnackUser.AAChartCoreLib.AATools;

public enum AALinearGradientDirection {
    ToTop, ToBottom, ToLeft, ToRight,
    ToTopLeft, ToTopRight, ToBottomLeft, ToBottomRight
}
