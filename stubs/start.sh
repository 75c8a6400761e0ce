#!/usr/bin/env bash
# Starts the stand-ins and then the program with them: the laser harp box (stubs/device.py), the
# update server (python3 -m http.server on 127.0.0.1) and the Midi devices (stubs/midi, on the classpath).
# DEVICE_ARGS: arguments of the box stand-in, e.g. "--bootloader" or "--version 01.04.00".
# UPDATE_VERSION: the version that the update server offers (1.12 by default).
set -e
cd "$(dirname "$0")/.."
mvn -q -B package -DskipTests
mkdir -p target/update
echo "${UPDATE_VERSION:-1.12} 2026-12-01" > target/update/version.txt
cp target/lhrc.jar target/update/lhrc.jar
trap 'kill $(jobs -p) 2>/dev/null' EXIT
python3 stubs/device.py $DEVICE_ARGS > target/device.txt &
python3 -m http.server 8765 --bind 127.0.0.1 --directory target/update > /dev/null 2>&1 &
sleep 1
echo "Laser harp box stand-in on $(cat target/device.txt); type Midi note numbers here to play them."
java -Dlhrc.update.url=http://127.0.0.1:8765/ -cp target/lhrc.jar:target/test-classes alviRix.Main
