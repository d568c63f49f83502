/*
 * Pairs each backend environment with its API host and its account web pages. Endpoint URLs are
 * built by appending fixed paths to the API host, while the account page URLs are returned as
 * given.
 */
package com.torrodex.coach.sportstrackingdata.login

enum class Environment2(private val env : String,
	private val logoutFromSocialLoginUrl : String,
	private val deleteAccountWebUrl : String,
	private val updatePasswordWebUrl : String,
	private val updateEmailWebUrl : String) {

	PREPROD(
		env = "https://api-global.preprod.vendor.example"
		, logoutFromSocialLoginUrl = "https://account-preprod.stg.member.vendor.example/fr-FR/security/permissions"
		, deleteAccountWebUrl = "https://account-preprod.stg.member.vendor.example/security/account-deletion"
		, updatePasswordWebUrl = "https://account-preprod.stg.member.vendor.example/security/change-password"
		, updateEmailWebUrl = "https://account-preprod.stg.member.vendor.example/profile"),
	PROD(
		env = "https://api-global.vendor.example"
		, logoutFromSocialLoginUrl = "https://account.vendor-web.example/fr-FR/security/permissions"
		, deleteAccountWebUrl = "https://account.vendor-web.example/security/account-deletion"
		, updatePasswordWebUrl = "https://account.vendor-web.example/security/change-password"
		, updateEmailWebUrl = "https://account.vendor-web.example/profile");

	/**
	 * Appends the connect path to the environment's API host.
	 */
	internal fun discoveryEndpoint() = "$env/connect"

	/**
	 * Unlike the function above, this is a getter that rebuilds the string on each read, and the
	 * result ends with a slash.
	 */
	internal val mainBaseUrl
		get() = "$env/member-sdk/"

	internal fun logoutSocialConnectionsUrl() = logoutFromSocialLoginUrl

	/**
	 * Returns the private constructor property of the same name; Kotlin allows this because
	 * properties and functions do not clash by name.
	 */
	internal fun deleteAccountWebUrl() = deleteAccountWebUrl

	internal fun updatePasswordWebUrl() = updatePasswordWebUrl

	internal fun updateEmailWebUrl() = updateEmailWebUrl
}
