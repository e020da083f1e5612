/*
 * Declares an empty package-private class with no members; nothing in it runs.
 */
package com.talraro.library.customview;

class UnusedPlaceholderB
{
}
