/*
 * Holds a file's name and path as one immutable value.
 */
package com.velrinex.trivial

data class FileInfo(val name: String, val path: String)
