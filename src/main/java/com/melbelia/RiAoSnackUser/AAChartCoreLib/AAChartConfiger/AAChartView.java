package com.melbelia.RiAoSnackUser.AAChartCoreLib.AAChartConfiger;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * A WebView that hands a chart model to its page as JSON. Drawing loads a page holding the model;
 * refreshing passes the new model to that page's aa_refreshChartWithChartModel function. The
 * chart script that renders the model is not part of this app.
 */
public class AAChartView extends WebView {

    private AAChartModel chartModel;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the chart page with the model. */
    public void aa_drawChartWithChartModel(AAChartModel model) {
        chartModel = model;
        getSettings().setJavaScriptEnabled(true);
        String html = "<html><head><meta charset=\"utf-8\"></head><body><div id=\"container\"></div>"
                + "<script>var aaChartModel = " + toJson(model) + ";"
                + "function aa_refreshChartWithChartModel(model) { aaChartModel = model; }"
                + "</script></body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** Hands the page a new model. */
    public void aa_refreshChartWithChartModel(AAChartModel model) {
        chartModel = model;
        loadUrl("javascript:aa_refreshChartWithChartModel(" + toJson(model) + ")");
    }

    /** The model last drawn or refreshed. */
    public AAChartModel getChartModel() {
        return chartModel;
    }

    private static String toJson(AAChartModel model) {
        // BrowserSecure escapes "<" and ">", so no value can end the script element.
        return JSON.toJSONString(model, SerializerFeature.BrowserSecure);
    }
}
