/*
 * Mutable record of where a page was opened from: event type, name and properties, all null until
 * set. It is Serializable, and so is Properties, so GlobalJumpHelper can attach it to the goods
 * detail extra that travels in an intent.
 */
package com.zalvaren.shoppingguide.util.statistics.page.source;

import java.io.Serializable;
import java.util.Properties;

/**
 * 页面来源统计信息
 */
public class PageFromStat implements Serializable {
    private String eventType;
    private String eventName;
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
