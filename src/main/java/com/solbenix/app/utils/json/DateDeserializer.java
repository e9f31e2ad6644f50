/*
 * Reads a JSON number as milliseconds since the epoch and returns it as a java.util.Date.
 */
package com.solbenix.app.utils.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

public class DateDeserializer implements JsonDeserializer<Date> {
	
	@Override
	public Date deserialize(JsonElement element, Type arg1, JsonDeserializationContext arg2) throws JsonParseException {
		// For example, 0 gives the epoch start, while a JSON object or array throws instead.
		return new Date(element.getAsJsonPrimitive().getAsLong());
	}
}
