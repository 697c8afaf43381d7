/*
 * Declares an empty package-private class with no members or behavior.
 */
package net.solnorix.kiosk.android;

class SiakApplication_ComponentTreeDeps {

}
