package com.android.calendar;

/**
 * XML resource ids, as aapt gives them in R.
 */
public abstract class XmlIds {
    public static int quickResponses = R.xml.quick_responses;
}
