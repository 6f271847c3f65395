/*
 * Turns the exit code of a speed run into one Processor callback after unregistering the shared
 * listener.
 */
package com.velrinex.trivial.video.basic

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.ExecuteCallback
import com.velrinex.trivial.Processor

/**
 * 执行结果监听
 */
internal class SpeedExecuteCallback(
    private val video:String, private val speed:Float,
    private val dest:String, private val processor: Processor) : ExecuteCallback{
    override fun apply(executionId: Long, returnCode: Int) {
        VideoBasicProcess.unregisterListener()
        // Only Config.RETURN_CODE_SUCCESS counts as success; every other code, cancel included, is
        // reported as "failure".
        if(returnCode == Config.RETURN_CODE_SUCCESS){
            processor.completed?.invoke("success")
        } else{
            processor.failure?.invoke("failure")
        }
    }
}
