// Stand-in for Lunar Client's title types.
package com.lunarclient.bukkitapi.object;

public enum TitleType {
    TITLE, SUBTITLE
}
