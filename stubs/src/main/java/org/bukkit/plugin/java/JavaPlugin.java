// Stand-in for the Bukkit API's JavaPlugin, not the real one: also loads a plugin as a server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	// load hands these over before it builds the plugin object, so that getConfig already works in
	// the plugin's field initializers.
	private static URLClassLoader loadingClassLoader;
	private static File loadingDataFolder;

	private final URLClassLoader classLoader = loadingClassLoader;
	private final File dataFolder = loadingDataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private FileConfiguration config;

	/**
	 * Stand-in only: reads plugin.yml from a plugin jar (or classes folder) and builds its main
	 * class, with the data folder named after the plugin and the commands plugin.yml declares.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File file, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		URL pluginYml = loader.findResource("plugin.yml");
		if (pluginYml == null) {
			throw new FileNotFoundException(file + " holds no plugin.yml");
		}
		Map<String, Object> description;
		try (InputStream in = pluginYml.openStream()) {
			description = new Yaml().load(in);
		}
		loadingClassLoader = loader;
		loadingDataFolder = new File(pluginsFolder, String.valueOf(description.get("name")));
		try {
			JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).newInstance();
			Map<String, Object> declared = (Map<String, Object>) description.get("commands");
			if (declared != null) {
				for (String name : declared.keySet()) {
					plugin.commands.put(name, new PluginCommand());
				}
			}
			return plugin;
		} finally {
			loadingClassLoader = null;
			loadingDataFolder = null;
		}
	}

	public void onEnable() {
	}

	/** plugins/NAME/config.yml over the config.yml the plugin jar ships, read on the first call. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File(dataFolder, "config.yml"), classLoader.findResource("config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			System.err.println("Could not save " + new File(dataFolder, "config.yml") + ": " + e);
		}
	}

	/** A command that plugin.yml declares, null for any other name. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
