/*
 * Declares the codec GsonStorageParser implements: read rebuilds a typed value from stored text,
 * and the other three convert between text and objects.
 */
package com.bribeza.cache.storage.parser;

import com.bribeza.cache.storage.hormonal_2;

import java.lang.reflect.Type;

public interface tinamou_2 {

    <T> T read(String value, hormonal_2 info, Class real) throws Exception;

    public String toJson(Object object);

    public <T> T fromJson(String value, Type type) throws Exception;

    public <T> String escapee(T value) ;
}
