// Stand-in for an obfuscated library that the code uses without giving its real name.
package d.b.a.d;

/**
 * The callback that a screen hands to the library's scroll listener.
 */
public class a {
}
