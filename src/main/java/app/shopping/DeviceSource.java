/*
 * Value holder for a device's id, name and platform, with equality, hashing and text form built
 * from all three fields.
 */
package app.shopping;

import b.Dimensions;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class DeviceSource {
  public final String id;

  public final String name;

  public final String platform;

  public DeviceSource(String id, String name, String platform) {
    // Only name is checked here; a null name throws before any field is assigned.
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
    this.platform = platform;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof DeviceSource == false) return false;
    DeviceSource deviceSource = (DeviceSource) other;
    if (!Intrinsics.areEqual(this.id, deviceSource.id)) return false;
    if (!Intrinsics.areEqual(this.name, deviceSource.name)) return false;
    if (!Intrinsics.areEqual(this.platform, deviceSource.platform)) return false;
    return true;
  }

  public int hashCode() {
    // Combines platform, id and name, the same three fields equals compares, so equal instances
    // hash alike.
    return this.platform.hashCode() + Dimensions.hashCombine(this.id.hashCode() * 31, 31,
        this.name);
  }

  public String toString() {
    return "DeviceSource(id=" + this.id + ", name=" + this.name + ", platform=" + this.platform
        + ")";
  }
}
