/*
 * Groups two integer settings, app_version and free_times, with a boolean switch flag.
 */
package com.velrinex.defray.service.entites

data class PayParameter(val app_version: Int,val free_times: Int,val switch: Boolean){
}
