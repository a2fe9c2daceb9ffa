package com.hp.printosmobile.presentation.modules.orgsettings

/**
 * Organization stats: device and user counts.
 */
class OrganizationStats(var devicesCount: Int?, var usersCount: Int?)
