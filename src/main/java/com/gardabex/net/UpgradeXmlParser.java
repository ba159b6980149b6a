/*
 * Walks the XML with a pull parser and keeps the text of every element named in KEYS, at any
 * depth, as a string; all other elements are skipped. A repeated key keeps its last value. A
 * missing key is simply absent from the map, so callers must check for it before use.
 */
package com.gardabex.net;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the version file, e.g.
 * &lt;upgrade&gt;&lt;versionCode&gt;2&lt;/versionCode&gt;&lt;versionName&gt;1.1&lt;/versionName&gt;
 * &lt;log&gt;...&lt;/log&gt;&lt;url&gt;...&lt;/url&gt;&lt;/upgrade&gt;
 */
public class UpgradeXmlParser {

	private static final List<String> KEYS = Arrays.asList("versionCode", "versionName", "log", "url");

	public HashMap<String, String> parse(String xml) throws XmlPullParserException, IOException {
		HashMap<String, String> info = new HashMap<String, String>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG && KEYS.contains(parser.getName())) {
				// nextText reads up to the element's end tag and throws if the element contains
				// child elements.
				info.put(parser.getName(), parser.nextText());
			}
		}
		return info;
	}
}
