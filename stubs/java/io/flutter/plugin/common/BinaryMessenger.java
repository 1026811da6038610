// Stand-in for Flutter's BinaryMessenger: the channel to Dart, which has no Dart side here.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
