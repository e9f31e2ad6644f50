/*
 * Empty Serializable class with no fields; only its type distinguishes its instances.
 */
package com.solbenix.app.data.event;

import java.io.Serializable;

public class FireAlarmEvent implements Serializable {
}
