// Stand-in for Meta Audience Network, which no registry serves here: an ad service is not rebuilt.
package com.facebook.ads;

/**
 * An ad, as handed to a listener.
 */
public interface Ad {
}
