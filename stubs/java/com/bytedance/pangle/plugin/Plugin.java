// Stand-in for the Pangle ad SDK, which no registry serves:
// the class Plugin that AdClassResolver names.
package com.bytedance.pangle.plugin;

public class Plugin {
}
