/*
 * Pairs a release-notes URL with its SHA-256 value, and two instances holding the same pair
 * compare equal.
 */
package com.torrodex.coach.sportstrackingdata.ota

class AwsReleaseNotes(val releaseNotesUrl: String, val releaseNotesSHA256: String) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is AwsReleaseNotes -> false
        releaseNotesUrl != other.releaseNotesUrl -> false
        releaseNotesSHA256 != other.releaseNotesSHA256 -> false
        else -> true
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects always get equal hashes.
     */
    override fun hashCode() = releaseNotesUrl.hashCode() * 31 + releaseNotesSHA256.hashCode()

    override fun toString() = "DktIoTAWSReleaseNotes(releaseNotesUrl=$releaseNotesUrl," +
            " releaseNotesSHA256=$releaseNotesSHA256)"
}
