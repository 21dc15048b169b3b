/*
 * Holds the extension registration hook for the store API messages, and it registers none.
 */
package com.dorbefen.api.store;

import com.google.protobuf.ExtensionRegistryLite;

public final class ServiceDefinitions {
  private ServiceDefinitions() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
