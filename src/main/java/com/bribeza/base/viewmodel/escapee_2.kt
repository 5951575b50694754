/*
 * Exposes two MutableLiveData values that start at fixed defaults. Each is overwritten only when
 * the callback passed to tavel_2.ablactate().classified delivers a task, so observers see a change
 * only after loadFlag or tsarist has been called.
 */
package com.bribeza.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bribeza.networklibrary.http.librequest.BaseRequest
import com.bribeza.networklibrary.http.librequest.task.escapee_2
import com.bribeza.networklibrary.http.librequest.task.tsarist_2
import com.bribeza.networklibrary.http.librequest.tavel_2

import microbic.tinamou_2

class escapee_2 : ViewModel() {

    private val flag = MutableLiveData<Boolean>().apply { value = false }
    val flagData: MutableLiveData<Boolean>
        @JvmName("flagData") get() = flag
    fun loadFlag() {
        tavel_2.ablactate().classified(tinamou_2.tsarist(),BaseRequest(),Boolean::class.java,object :
            escapee_2<Boolean> {
            override fun escapee(task: tsarist_2<Boolean>) {
                // This uses setValue, which LiveData allows only on the main thread, so the
                // callback must be delivered there.
                flagData.value = task.tsarist()
            }
        })
    }

    /**
     * Starts as -1 until tsarist's callback replaces it with the response code.
     */
    private val code = MutableLiveData<Int>().apply { value = -1 }
    fun tinamou(): MutableLiveData<Int> = code

    fun tsarist() {
        // Passes midalio.escapee_2 as the result class, and the callback stores that task's
        // escapee() value in code.
        tavel_2.ablactate().classified(tinamou_2.tavel(),BaseRequest(),midalio.escapee_2::class.java,object :
            escapee_2<midalio.escapee_2> {
            override fun escapee(task: tsarist_2<midalio.escapee_2>) {
                code.value = task.escapee()
            }
        })
    }
}
