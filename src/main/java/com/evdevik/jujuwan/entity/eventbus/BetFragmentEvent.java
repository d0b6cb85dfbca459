/*
 * Empty class with no members, so only its type carries meaning.
 */
package com.evdevik.jujuwan.entity.eventbus;

public class BetFragmentEvent {
}
