/*
 * Holds a message author's name and photo; both default to empty strings.
 */
package com.evroren.recradio.chat.database

class Author {
    var name: String = ""
    var photo: String = ""

    constructor(name: String, photo: String) : this() {
        this.name = name
        this.photo = photo
    }

    constructor()
}
