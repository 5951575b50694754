package net.garrimex.config.enums;

/** Stand-in for the help-desk SDK's publishing region, a type SdkConfig holds. */
public enum PublishCountryOrRegion {
}
