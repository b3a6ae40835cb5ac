// Stand-in (stubs/) for the simulation library's locale item: written from what this project calls.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** A language the simulation can show its texts in: the default one or an ISO language */
public class LocaleItem {
	private static final String DEFAULT = "_default_";
	private static final Map<String,LocaleItem> items = new HashMap<String,LocaleItem>();

	/** The ISO language code, or _default_ */
	final String language;

	private LocaleItem(String language) { this.language = language; }

	/** _default_ gives the default item, an ISO language code that language's item, anything else null */
	public static synchronized LocaleItem getLocaleItem(String description) {
		if (description == null) return null;
		String language = description.trim();
		if (!language.equals(DEFAULT)) {
			language = language.toLowerCase();
			if (!Arrays.asList(java.util.Locale.getISOLanguages()).contains(language)) return null;
		}
		return items.computeIfAbsent(language, LocaleItem::new);
	}

	public boolean isDefaultItem() { return language.equals(DEFAULT); }
}
