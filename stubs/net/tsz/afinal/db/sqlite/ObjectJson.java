/*
 * Stand-in for the afinal library's JSON base class (the library is not served here): Gson in
 * both directions; fromJson lets JsonSyntaxException through.
 */
package net.tsz.afinal.db.sqlite;

import com.google.gson.Gson;

import java.io.Serializable;

public class ObjectJson implements Serializable {
    private static final long serialVersionUID = 1L;

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
