/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talraro.library.tools;

class Reserved {
}
