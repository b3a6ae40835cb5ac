// Stand-in (stubs/) for the simulation library's HTML page record: written from what this project calls.
package org.colos.ejs.library.utils;

/** A page of the description, in one language */
public class HtmlPageInfo {
	private final LocaleItem locale;
	private final String title;
	private final String file;

	public HtmlPageInfo(LocaleItem locale, String title, String file) {
		this.locale = locale;
		this.title = title;
		this.file = file;
	}

	public LocaleItem getLocaleItem() { return locale; }

	public String getTitle() { return title; }

	/** The page's file, found through the ResourceLoader */
	public String getFile() { return file; }
}
