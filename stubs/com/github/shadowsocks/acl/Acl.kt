package com.github.shadowsocks.acl

import android.content.Context
import com.github.shadowsocks.Core
import java.io.File

/**
 * Stand-in for shadowsocks' access-control lists: each list is the file <id>.acl in the app's
 * no-backup folder.
 */
class Acl {
    companion object escapee_2 {
        val classified: Context get() = Core.ablactate()

        fun again(context: Context, id: String) = File(context.noBackupFilesDir, "$id.acl")
    }
}
