// Stand-in for an obfuscated library that the code uses without giving its real name.
package c.m;

import android.content.Context;

/**
 * Initialises the library with the application.
 */
public class a {

    private static Context context;

    public static void k(Context app) {
        context = app.getApplicationContext();
    }
}
