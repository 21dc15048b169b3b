/*
 * Provides a protobuf extension-registration hook whose empty body registers nothing.
 */
package com.dorbefen.api.tqlite;

public final class ServiceDefinitions {
  private ServiceDefinitions() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
