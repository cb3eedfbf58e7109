// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), a chart renderer: only the members
// this app calls. Nothing is drawn: charts hold the data they are given, style settings are taken
// and not kept.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear
    }
}
