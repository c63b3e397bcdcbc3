/*
 * Working replacement, written for this project, of the runtime's ResourceLoader: it keeps the
 * paths in which the program's resources are looked up, and finds a resource through them.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {

	private static final List<String> searchPaths = new ArrayList<String>();

	/**
	 * Adds a path, a URL or a path relative to the class path or to the working folder.
	 */
	public static void addSearchPath(String path) {
		if (!searchPaths.contains(path))
			searchPaths.add(path);
	}

	/**
	 * Finds a resource in the search paths, in the order they were added.
	 * @return the resource's URL, or null when no path holds it
	 */
	public static URL getResource(String name) {
		for (String path : searchPaths) {
			try {
				URL url = path.contains(":/") ? new URL(path + name)
						: ResourceLoader.class.getClassLoader().getResource(path + name);
				if (url == null && new File(path + name).isFile())
					url = new File(path + name).toURI().toURL();
				if (url != null) {
					InputStream in = url.openStream();
					in.close();
					return url;
				}
			} catch (Exception exc) {} // not in this path
		}
		return null;
	}
}
