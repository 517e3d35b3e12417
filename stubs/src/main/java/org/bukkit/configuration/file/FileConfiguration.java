// Stand-in for the Bukkit API's FileConfiguration, not the real one: top-level YAML keys through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Stand-in only: reads the saved file, where there is one, over the defaults a plugin ships. */
	public FileConfiguration(File file, URL defaultsResource) {
		try {
			if (defaultsResource != null) {
				try (InputStream in = defaultsResource.openStream()) {
					read(in, defaults);
				}
			}
			if (file.isFile()) {
				try (InputStream in = new FileInputStream(file)) {
					read(in, values);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void read(InputStream in, Map<String, Object> into) {
		Map<?, ?> read = new Yaml().load(in);
		if (read != null) {
			for (Map.Entry<?, ?> entry : read.entrySet()) {
				into.put(String.valueOf(entry.getKey()), entry.getValue());
			}
		}
	}

	public String getString(String path) {
		// Only whole top-level keys are looked up here, whereas Bukkit's own configuration reads a
		// dotted path such as a.b as nested sections.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/** Writes the values, and the defaults they lack when copyDefaults is on. */
	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<String, Object>();
		if (options.copyDefaults()) {
			saved.putAll(defaults);
		}
		saved.putAll(values);
		file.getParentFile().mkdirs();
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(saved, out);
		}
	}
}
