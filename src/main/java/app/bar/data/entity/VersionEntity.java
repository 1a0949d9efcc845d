/*
 * Bean with one long field, minClientVersion, and its getter and setter.
 */
package app.bar.data.entity;

public class VersionEntity {
  public long minClientVersion;

  public long getMinClientVersion() {
    return minClientVersion;
  }

  public void setMinClientVersion(long minClientVersion) {
    this.minClientVersion = minClientVersion;
  }
}
