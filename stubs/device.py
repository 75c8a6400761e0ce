#!/usr/bin/env python3
# Stand-in for the laser harp box: answers CommandFactory's protocol on a pseudo-terminal linked as
# the first free /dev/ttyUSB<n>. Arguments: --version=<firmware version>, --bootloader.
import base64, os, signal, sys, tty

version = next((arg[10:] for arg in sys.argv if arg.startswith('--version=')), '01.05.05')
bl = '--bootloader' in sys.argv
link = next('/dev/ttyUSB%d' % n for n in range(99) if not os.path.lexists('/dev/ttyUSB%d' % n))
mem = {'F': 0}  # G, P, L: data written; F: packets since the last E or B

def answer(line):
	code, _, data = line.decode().strip('\r').partition(' ')
	if code == 'C':
		return 'OK BL Laser Harp Box boot loader ' + version if bl else 'OK ' + version + ' Laser Harp Box (c) Lumen Works'
	if code in ('B', 'F', 'E') and (bl or code == 'B'):
		if code == 'F':
			base64.b64decode(data, validate=True)
		n, mem['F'] = mem['F'], mem['F'] + 1 if code == 'F' else 0
		return 'OK ' + str(n) if code == 'E' else 'OK'
	if code[0] == 'W' and not bl:
		mem[code[1:]] = data
		return 'OK'
	return 'OK ' + mem[code[1:]] if code[0] == 'R' and not bl else 'ER'

master, slave = os.openpty()
tty.setraw(slave)  # the slave stays open, so the master never sees EIO
os.symlink(os.ttyname(slave), link)
signal.signal(signal.SIGTERM, lambda *_: exit(0))
print(link, flush=True)
buf = b''
try:
	while True:
		buf += os.read(master, 4096)
		while b'\n' in buf:
			line, buf = buf.split(b'\n', 1)
			try:
				reply = answer(line)
			except Exception:
				reply = 'ER'
			os.write(master, (reply + '\n').encode())
finally:
	os.remove(link)
