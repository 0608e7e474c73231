package com.vellerix.sample.model.room
