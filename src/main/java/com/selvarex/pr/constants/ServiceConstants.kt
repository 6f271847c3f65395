/*
 * Base URLs: the service endpoint is the image host plus an API path.
 */
package com.selvarex.pr.constants

const val IMAGE_HOST = "https://www.api-host.example/"
const val SERVICE_HOST = "${IMAGE_HOST}index/Api/"
