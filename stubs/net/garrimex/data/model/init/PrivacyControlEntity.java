package net.garrimex.data.model.init;

/** Stand-in for the help-desk SDK's privacy settings, a type ConfigReset holds. */
public class PrivacyControlEntity {
}
