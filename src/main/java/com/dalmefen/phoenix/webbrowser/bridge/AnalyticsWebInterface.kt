/*
 * Exposes two methods to JavaScript in a WebView: one turns an event name and a JSON object string
 * into a NamedEvent for the analytics service's onNavigate, and the other forwards a name and
 * value pair to onProperty.
 */
package com.dalmefen.phoenix.webbrowser.bridge

import android.webkit.JavascriptInterface
import analytics.AnalyticsService
import analytics.NamedEvent
import analytics.NamedProperty
import org.json.JSONArray
import org.json.JSONObject

class AnalyticsWebInterface(
    private val analyticsService: AnalyticsService,
) {

    /**
     * If jsonParams is not a JSON object, the JSONObject constructor throws and no event is sent.
     */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) =
        analyticsService.onNavigate(
            NamedEvent(
                name = name,
                properties = toStringMap(JSONObject(jsonParams)),
            )
        )

    /**
     * Every value ends up as its toString. Arrays become an index-keyed object, are converted
     * recursively, and are rendered as a list, so [1,[2]] gives "[1, [2]]". JSON null becomes
     * "null".
     */
    private fun toStringMap(json: JSONObject): Map<String, String> {
        return json.keys().asSequence().associateWith {
            when (val jsonValue = json[it]) {
                is JSONArray -> toStringMap(
                    json = JSONObject(
                        (0 until jsonValue.length()).associate { index -> index.toString() to jsonValue[index] }
                    )
                ).values.toList()
                is JSONObject -> toStringMap(jsonValue)
                JSONObject.NULL -> null
                else -> jsonValue
            }.toString()
        }
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String) {
        analyticsService.onProperty(
            NamedProperty(
                propertyName = name,
                propertyValue = value,
            )
        )
    }
}
