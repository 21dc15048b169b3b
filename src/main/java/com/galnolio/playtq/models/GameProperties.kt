package com.galnolio.playtq.models

class GameProperties() {

    var energyRechargeTime: Long = 0
    var energy: Int = 0

    /**
     * Both properties start at zero until assigned from outside this class.
     */
    companion object{
        const val COLLECTION_NAME = "GameProperties"
    }

}
