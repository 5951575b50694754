/*
 * Converts between JSON text and typed objects, lists, maps or sets through one Gson instance.
 * read picks a shape from the info's escapee plus its again and tsarist classes, then calls a
 * helper. Each collection helper parses the text into a raw collection, then rebuilds every
 * element by serializing it again and parsing it as the wanted class. All parsing goes through
 * fromJson, so empty text or a parse failure comes back as null rather than as an exception.
 */
package com.bribeza.cache.storage.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bribeza.cache.storage.hormonal_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GsonStorageParser implements tinamou_2 {

    private final Gson gson;

    public GsonStorageParser(Gson gson) {
        this.gson = gson;
    }

    // info.escapee selects the shape: '0' object, '1' list, '2' map, '3' set
    @Override
    public <T> T read(String value,hormonal_2 info, Class real) {
        // A null string returns before info is touched, so info is only dereferenced for non-null
        // text.
        if (value==null){
            return null;
        }
        Class temp=info.again;
        Class temp1=info.tsarist;
        // First pass: with no again class, real alone is the object or element type. A non-null
        // result returns at once; otherwise control drops to the switch below.
        if(temp==null&&real!=null){
            if(info.escapee=='0'){
                T local0= readObject(value, real);
                if(local0!=null){
                    return local0;
                }
            }
            if(info.escapee=='1'){
                T local1= readList(value, real);
                if(local1!=null){
                    return local1;
                }
            }
            if(info.escapee=='3'){
                T local2= readSet(value,real) ;
                if(local2!=null){
                    return local2;
                }
            }
        }
        // Map first pass treats again as the key class and real as the value class, e.g. escapee
        // '2', again String, tsarist null, real Integer reads a map of String to Integer.
        if(temp1==null&&temp!=null&&real!=null){
            if(info.escapee=='2'){
                T local2=readMap(value,temp,real);
                if(local2!=null){
                    return local2;
                }
            }
        }
        // Fallback when the passes above were skipped or gave null: again is the list and set
        // element class and tsarist the map value class, so '3' with again null yields an empty
        // set, not null.
        switch (info.escapee){
            case '0':return  readObject(value, real);
            case '1':return (T) readList(value,temp,real);
            case '2':return (T) readMap(value,temp,temp1);
            case '3':return (T) readSet(value,temp);
            default:break;
        }
        return null;
    }

    private <T> T readObject(String value, Class real) {
        return fromJson(value, real);
    }

    private <T> T  readList(String value, Class real) {
        return (T) readList(value,real, null);
    }

    /**
     * The raw ArrayList class gives Gson no element type, so each parsed element is written back
     * to JSON and parsed again as real, keeping order by index. A null real or unparsable text
     * gives null.
     */
    private <T> T readList(String value, Class real, Class temp1) {
        if (real == null) {
            return null;
        }
        List tempList = fromJson(value,
                new ArrayList().getClass());
        if (tempList == null) {
            return null;
        }
        List result = new ArrayList();
        for(int i=0;i<tempList.size();i++){
            Object object=tempList.get(i);
            result.add(i,fromJson(toJson(object),real));
        }
        return (T) result;
    }

    /**
     * A missing key or value class gives an empty map, whereas unparsable text gives null; keys
     * that parse to equal objects collapse into one entry.
     */
    private <K, V, T> T  readMap(String value, Class k, Class v) {
        Map result = new HashMap();
        if (k == null || v == null) {
            return (T) result;
        }
        Map tempMap = fromJson(value, new HashMap().getClass());
        if (tempMap == null) {
            return null;
        }
        Set tempSet = tempMap.entrySet();
        for (Iterator it = tempSet.iterator(); it.hasNext();) {
            Map.Entry item = (Map.Entry) it.next();
            // 向结果map 中存储 数据。
            result.put(fromJson(toJson(item.getKey()), k),
                    fromJson(toJson(item.getValue()), v));
        }
        return (T) result;
    }

    /**
     * Same round trip as readMap: a null real gives an empty set, unparsable text gives null, and
     * elements that parse to equal objects are kept once.
     */
    private <T> T readSet(String value, Class real) {
        Set result = new HashSet();
        if (real == null) {
            return (T) result;
        }
        Set tempSet = fromJson(value, new HashSet().getClass());
        if (tempSet == null) {
            return null;
        }
        for (Iterator it = tempSet.iterator(); it.hasNext();) {
            Object object = it.next();
            // 向结果set 中存储 数据。
            result.add(fromJson(toJson(object), real));
        }
        return (T) result;
    }

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> T fromJson(String value, Type type) throws JsonSyntaxException {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Any Throwable from Gson, errors included, is printed and turned into null, so callers
        // test for null instead of catching.
        try {
            return gson.fromJson(value, type);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public <T> String escapee(T value) {
        // A null value yields null instead of the text Gson writes for null.
        if (value == null) {
            return null;
        }
        return toJson(value);
    }

}
