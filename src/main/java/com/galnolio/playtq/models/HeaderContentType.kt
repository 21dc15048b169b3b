/*
 * Enumerates five header content kinds; declaration order fixes each ordinal.
 */
package com.galnolio.playtq.models

enum class HeaderContentType {
    GENERIC_IMAGE, NEWS_CONTENT, CURATED_CONTENT_LIST,  WEB_LINK, GAME_PROMO
}
