// Stand-in (stubs/) for the tools library's resource loader: written from what this project calls.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds images and pages: a name starting with / on the class path; a ./name or plain name under
 * each search path in turn, a search path being a place on the class path, a URL or a folder.
 */
public class ResourceLoader {
	private static final List<String> searchPaths = new CopyOnWriteArrayList<String>();

	public static void addSearchPath(String path) {
		if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
	}

	/** A search path of the applet's: a place on the class path */
	public static void addAppletSearchPath(String path) { addSearchPath(path); }

	/** The URL of the named resource, or null */
	public static URL findResource(String name) {
		if (name == null || name.isEmpty()) return null;
		if (name.startsWith("/")) return ResourceLoader.class.getResource(name);
		String relative = name.startsWith("./") ? name.substring(2) : name;
		for (String path : searchPaths) {
			URL url = find(path.endsWith("/") ? path + relative : path + "/" + relative);
			if (url != null) return url;
		}
		return find(relative);
	}

	private static URL find(String name) {
		URL url = ResourceLoader.class.getClassLoader().getResource(name.startsWith("/") ? name.substring(1) : name);
		if (url != null) return url;
		try {
			if (new File(name).isFile()) return new File(name).toURI().toURL();
			if (name.indexOf(':') > 1) {
				url = new URL(name);
				try (InputStream in = url.openStream()) { return url; }
			}
		} catch (IOException exc) {
			// not there
		}
		return null;
	}
}
