/*
 * Mutable holder pairing a label with boxed latitude and longitude, which may be null.
 */
package com.bralatix.NoTeQuemes.ui.model;

public final class Coordinates {

  public String label;
  public Double latitude;
  public Double longitude;

  public Coordinates(String label, Double latitude, Double longitude) {
    this.label = label;
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
