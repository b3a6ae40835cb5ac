// Stand-in (stubs/) for the simulation library's translation bundle: written from what this project calls.
package org.colos.ejs.library.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The model's texts: BASE.properties for the default language and BASE_xx.properties for each
 * translation, read from the class path as UTF-8 properties. The base name is also the model's
 * class name, so the bundle is read as properties only and never looked up as a class.
 */
public class TranslatorResourceUtil {
	private final String basePath;
	private final Map<String,Properties> bundles = new HashMap<String,Properties>();

	public TranslatorResourceUtil(String bundleBaseName) {
		basePath = bundleBaseName.replace('.', '/');
		bundles.put(LocaleItem.getLocaleItem("_default_").language, load(basePath + ".properties"));
	}

	public void addTranslation(String language) {
		bundles.put(language, load(basePath + "_" + language + ".properties"));
	}

	/** The text of the key in the locale's bundle, else in the default bundle, else null */
	public String getString(String key, LocaleItem locale) {
		Properties bundle = locale == null ? null : bundles.get(locale.language);
		if (bundle != null && bundle.containsKey(key)) return bundle.getProperty(key);
		return bundles.get(LocaleItem.getLocaleItem("_default_").language).getProperty(key);
	}

	private static Properties load(String path) {
		Properties properties = new Properties();
		try (InputStream in = TranslatorResourceUtil.class.getClassLoader().getResourceAsStream(path)) {
			if (in != null) properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException exc) {
			System.err.println("Cannot read the bundle " + path + ": " + exc);
		}
		return properties;
	}
}
