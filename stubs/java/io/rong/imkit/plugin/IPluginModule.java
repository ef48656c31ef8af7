// Stand-in for RongCloud IMKit's IPluginModule (no IM kit here): the type of a chat input plugin.
package io.rong.imkit.plugin;

/**
 * Empty here; IMKit's IPluginModule declares a plugin's icon, title, click and result handlers.
 */
public interface IPluginModule {
}
