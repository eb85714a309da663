package app.parking.reserve
