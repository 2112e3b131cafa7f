/*
 * Activity whose behavior comes entirely from Capacitor's BridgeActivity, with no overrides.
 */
package io.dralario.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
