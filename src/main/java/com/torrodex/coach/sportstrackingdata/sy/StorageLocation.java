package com.torrodex.coach.sportstrackingdata.sy;

/**
 * The place in storage that an upload request is about (upload.UploadTask's options); its callers read
 * nothing from it.
 */
public final class StorageLocation {
}
